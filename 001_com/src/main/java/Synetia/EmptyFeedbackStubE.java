package Synetia;

/**
 * Empty FeedbackStub
 *
 */
final class EmptyFeedbackStubE {}
