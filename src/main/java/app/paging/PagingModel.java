package app.paging;

/**
 * Posted to a PagingViewModel's paging model to send the view's NotFixedSizePage back to its first
 * page with loading more allowed again.
 */
public final class PagingModel {
}
