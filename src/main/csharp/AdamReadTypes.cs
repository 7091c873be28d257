namespace Adam.Advantech
{
	public class AdamReadTypes
	{
		public const int All = 0, DI = 1, DO = 2;
	}
}
