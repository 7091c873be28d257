namespace Adam.Advantech
{
	// 8 DI at Modbus 00001-00008, 7 DO at 00017-00023
	public class Adam6250 : AbsAdam
	{
		public Adam6250() : base(0, 16) { }
		public override int DITotalCount => 8;
		public override int DOTotalCount => 7;
	}
}
