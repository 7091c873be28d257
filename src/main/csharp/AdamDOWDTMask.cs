namespace Adam.Advantech
{
	public class AdamDOWDTMask
	{
		public bool Success { get; set; }
		public bool CommFSV { get; set; }
		public bool P2PFSV { get; set; }
		public bool[] DOFSVs { get; set; }
	}
}
