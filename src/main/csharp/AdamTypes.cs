namespace Adam.Advantech
{
	public class AdamTypes
	{
		public const int Adam6250 = 6250;
	}
}
