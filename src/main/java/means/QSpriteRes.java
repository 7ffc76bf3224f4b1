package means;

/**
 * Sprite resource (no member is used by the first-commit code).
 */
public class QSpriteRes {
}
