namespace Adam.Advantech
{
	public class AdamFactory
	{
		public static AbsAdam Get(int adamType)
		{
			return adamType == AdamTypes.Adam6250 ? new Adam6250() : null;
		}
	}
}
