package model;

/**
 * A member of a team, friend or relation list.
 */
public class TeamObject {

	public String strName;
	public boolean blnIsMale;
	public boolean blnIsOnLine;
	public byte bytHead;
	public byte bytOcc;
	public byte bytTroopRank;
	public byte bytType;
	public int intId;
	public int intNowMagic;
	public int intTeamIndex;
	public int priority;
	public short shtLevel;

	public void setOcc(byte occ) {
		bytOcc = occ;
	}

}
