package WelneNia;

/**
 * Holds no members and is never instantiated here.
 */
final class EmptyMarker
{

}
