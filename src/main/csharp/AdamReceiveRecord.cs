namespace Adam.Advantech
{
	public class AdamReceiveRecord
	{
		public bool DISuccess { get; set; }
		public bool[] DIs { get; set; }
		public bool DOSuccess { get; set; }
		public bool[] DOs { get; set; }
	}
}
