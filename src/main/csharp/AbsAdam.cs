using System.IO;
using System.Net.Sockets;

namespace Adam.Advantech
{
	// Modbus/TCP, unit 1; DO WDT mask: 40311 bit 0 comm, bit 1 P2P fail-safe; 40312 bit n = DO n
	public abstract class AbsAdam
	{
		private readonly int diStart, doStart;
		private TcpClient client;

		protected AbsAdam(int diStart, int doStart)
		{
			this.diStart = diStart;
			this.doStart = doStart;
		}

		public string IP { get; set; }
		public int Port { get; set; } = 502;
		public int ConnectTimeout { get; set; } = 3000;
		public int SendTimeout { get; set; } = 3000;
		public int ReceiveTimeout { get; set; } = 3000;
		public int ReadType { get; set; } = AdamReadTypes.All;
		public abstract int DITotalCount { get; }
		public abstract int DOTotalCount { get; }

		public bool Connect()
		{
			Disconnect();
			client = new TcpClient { SendTimeout = SendTimeout, ReceiveTimeout = ReceiveTimeout };
			try
			{
				if (client.ConnectAsync(IP, Port).Wait(ConnectTimeout))
					return true;
			}
			catch { }
			Disconnect();
			return false;
		}

		public void Disconnect()
		{
			client?.Close();
			client = null;
		}

		public AdamReceiveRecord Read()
		{
			var record = new AdamReceiveRecord();
			if (ReadType == AdamReadTypes.All || ReadType == AdamReadTypes.DI)
				record.DISuccess = (record.DIs = ReadBits(diStart, DITotalCount)) != null;
			if (ReadType == AdamReadTypes.All || ReadType == AdamReadTypes.DO)
				record.DOSuccess = (record.DOs = ReadBits(doStart, DOTotalCount)) != null;
			return record;
		}

		public bool Write(int channel, bool status)
		{
			return channel >= 0 && channel < DOTotalCount && Request(5, doStart + channel, status ? 0xFF00 : 0) != null;
		}

		public bool SetDOWDTMask(bool commFSV, bool p2pFSV, bool[] doFSVs)
		{
			if (doFSVs?.Length != DOTotalCount)
				return false;
			int mask = 0;
			for (int i = 0; i < doFSVs.Length; i++)
				mask |= doFSVs[i] ? 1 << i : 0;
			return Request(6, 310, (commFSV ? 1 : 0) | (p2pFSV ? 2 : 0)) != null && Request(6, 311, mask) != null;
		}

		public AdamDOWDTMask GetDOWDTMask()
		{
			var mask = new AdamDOWDTMask();
			byte[] data = Request(3, 310, 2);
			if (data == null)
				return mask;
			mask.Success = true;
			mask.CommFSV = (data[2] & 1) != 0;
			mask.P2PFSV = (data[2] & 2) != 0;
			mask.DOFSVs = new bool[DOTotalCount];
			for (int i = 0; i < DOTotalCount; i++)
				mask.DOFSVs[i] = ((data[3] << 8 | data[4]) >> i & 1) != 0;
			return mask;
		}

		private bool[] ReadBits(int address, int count)
		{
			byte[] data = Request(1, address, count);
			if (data == null)
				return null;
			var bits = new bool[count];
			for (int i = 0; i < count; i++)
				bits[i] = (data[1 + i / 8] >> i % 8 & 1) != 0;
			return bits;
		}

		// The reply's data after its function code, or null
		private byte[] Request(byte function, int address, int value)
		{
			try
			{
				NetworkStream stream = client.GetStream();
				stream.Write(new byte[] { 0, 0, 0, 0, 0, 6, 1, function,
					(byte)(address >> 8), (byte)address, (byte)(value >> 8), (byte)value }, 0, 12);
				var reader = new BinaryReader(stream);
				byte[] header = reader.ReadBytes(8);
				byte[] data = reader.ReadBytes((header[4] << 8 | header[5]) - 2);
				return header[7] == function ? data : null;
			}
			catch
			{
				return null;
			}
		}
	}
}
