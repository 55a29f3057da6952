package Synetia;

/**
 * Empty FeedbackStub
 *
 */
final class EmptyFeedbackStubD {}
