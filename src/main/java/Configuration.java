import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * <p>Description: It is used to save custom data capabilities in disk.</p>
 */
public class Configuration
{
	/** Rms Details */
	private static String storeName = "loveSMS_11";
	
	/** RecordStore for saving the data into store */
	private static RecordStore recordStore;
	
	/**
	 * Default Constructor
	 */
	private Configuration()
	{
	}
   
	/**
	 * To get the Values from Configuration
	 * @param param
	 * @return Configuration
	 */
	public static String Get(String param)
	{
		String value = "";
		String getValue = "";
		byte[] record;
		try
		{
			// Records are stored as "#key#value"; the value is everything after the marker. Every
			// record is scanned, so the last match wins. A missing key gives "" and a store error
			// gives null.
			recordStore = RecordStore.openRecordStore(storeName, true);
			
			for(int i = 1; i <= recordStore.getNumRecords(); i++)
			{
				 getValue = "#" + param + "#";
				 record = recordStore.getRecord(i);
				
				 String data = new String(record);
				 if(data.indexOf(getValue) >= 0)
				 {
					 value = data.substring(data.indexOf(getValue) + getValue.length());
				 }
			}
			recordStore.closeRecordStore();
			return value;
		}
		catch(RecordStoreException e)
		{
			return null;
		}
	}
    
	/**
	 * RecordStore Set Function
	 * To store the values into RecordStore
	 * @param key
	 * @param value
	 * @return errorMessage
	 */
	public static String Set(String key, String value)
	{
		String data = "";
		String getValue = "";
		byte[] record;
		
		try
		{
			recordStore = RecordStore.openRecordStore(storeName, true);
			
			
			for(int i = 1; i <= recordStore.getNumRecords(); i++)
			{
				getValue = "#" + key + "#";
				record = recordStore.getRecord(i);
				String present = new String(record);
				
				if(present.indexOf(getValue) >= 0)
				{
					data = "#" + key + "#" + value;
					recordStore.setRecord(i, data.getBytes(), 0, data.getBytes().length);
				}
			}
			// The store is closed before Add, which reopens it itself.
			recordStore.closeRecordStore();
			// data stays the original "" literal unless some record matched, so a new record is
			// added only for a key not yet stored.
			if(data == "")
			    Add(key, value);
					
			return "";
		}
		catch(RecordStoreException e)
		{
			return e.getMessage();
		}
	}
	
	/**
	 * RecordStore Add Function
	 * To add a new value to the RecordStore
	 * @param key
	 * @param value
	 * @return errorMessage
	 */
	public static String Add(String key, String value)
	{
		byte[] record ;
		
		try
		{
			recordStore = RecordStore.openRecordStore(storeName, true);
			
			String data = "#" + key + "#" + value;
			record = data.getBytes();
			recordStore.addRecord(record, 0, record.length);
			
			recordStore.closeRecordStore();
			return "";
		}
		catch(RecordStoreException e)
		{
			return e.getMessage();
		}
		
	}
}
