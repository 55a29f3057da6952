package Synetia;

/**
 * Empty FeedbackStub
 *
 */
final class EmptyFeedbackStubB {}
