package model;

/**
 * A mail in the mailbox.
 */
public class MailObject {

	/** The sender. */
	public String strName;
	public String strTitle;
	public String strTime;
	public String strContent;
	public int intId;
}
