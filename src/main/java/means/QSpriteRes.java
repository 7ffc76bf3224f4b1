package means;

/**
 * Sprite resource; it has no members.
 */
public class QSpriteRes {
}
