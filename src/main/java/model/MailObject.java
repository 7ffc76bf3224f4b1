package model;

/**
 * A mail in the mailbox.
 */
public class MailObject {

	public String strName;
	public String strTime;
	public int intId;
}
