package means;

/**
 * A sprite: which animation and frame of its data is shown.
 */
public class QSprite {

	/** Sprite data (tables and module pictures) the sprite plays. */
	public QSpriteData data;
	/** Current animation, its frame and the frame count of the animation. */
	public int intAnimation;
	public int intFrame;
	public int intFrameCount;
	/** Flip of the sprite (0 none, 1 horizontal). */
	public byte bytFlip;

	/** Sprite of resource id; the texts that name its pictures are not read, the sprite starts empty. */
	public static QSprite create(int id, String name, String w, String y, String alt) {
		return new QSprite();
	}

	public int getAnimation() {
		return intAnimation;
	}

	public byte getSpriteFlip() {
		return bytFlip;
	}

	/** True once the last frame of the animation was reached. */
	public boolean isPlayDone() {
		return intFrame >= intFrameCount - 1;
	}
}
