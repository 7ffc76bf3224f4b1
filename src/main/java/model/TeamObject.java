package model;

import base.Param;
import java.util.Vector;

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

	/** Type (bytType) of the team member with this id in Param.vTeam, -1 when not there. */
	public static int typeOf(int id) {
		Vector v = Param.getInstance().vTeam;
		if (v == null)
			return -1;
		for (int i = 0; i < v.size(); i++) {
			TeamObject t = (TeamObject) v.elementAt(i);
			if (t.intId == id)
				return t.bytType;
		}
		return -1;
	}
}
