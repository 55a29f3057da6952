package Synetia;

/**
 * Empty FeedbackStub
 *
 */
final class EmptyFeedbackStubA {}
