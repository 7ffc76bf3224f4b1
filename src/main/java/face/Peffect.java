package face;

/**
 * Map effect (weather and the like) of the current map: effect id and whether it loops.
 */
public class Peffect {
	public byte bytEffectId;
	public byte bytLoop;

	public void setEffect(byte id, byte loop) {
		bytEffectId = id;
		bytLoop = loop;
	}
}
