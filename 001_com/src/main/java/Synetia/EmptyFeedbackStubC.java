package Synetia;

/**
 * Empty FeedbackStub
 *
 */
final class EmptyFeedbackStubC {}
