/**
 * <p>Description: the application's settings, read from the JAD when the MIDlet starts.</p>
 */
public class ConfigValue
{
	public static String AppVer, VenderName, AppNAme, SmId, OnOffPath, isOFi, Zid, innerID, WwwPath;
	public static int SmIdint;
}
