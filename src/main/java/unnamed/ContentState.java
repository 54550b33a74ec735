package unnamed;

public final class ContentState implements ContentStateBase {
    public final CoroutineOwner items;
    public final boolean loadingMore;
    public final boolean loadingMoreFailed;

    /**
     * @param items the items of the content.
     * @param loadingMore Whether we're currently loading more items or not.
     * @param loadingMoreFailed Whether we failed to load more items the last time.
     */
    public ContentState(CoroutineOwner items, boolean loadingMore, boolean loadingMoreFailed) {
        this.items = items;
        this.loadingMore = loadingMore;
        this.loadingMoreFailed = loadingMoreFailed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // items is compared by identity, not equals(). Two states holding distinct but equal
            // item objects are therefore unequal.
            return other instanceof ContentState contentState
                    && this.items == contentState.items && this.loadingMore == contentState.loadingMore
                    && this.loadingMoreFailed == contentState.loadingMoreFailed;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // All three fields feed the hash, so equal states hash alike.
        return Boolean.hashCode(this.loadingMoreFailed)
                + HashCombiner.combine(this.items.hashCode() * 31, 31, this.loadingMore);
    }

    @Override
    public final String toString() {
        return "Content(items=" + this.items + ", loadingMore="
                + this.loadingMore + ", loadingMoreFailed=" + this.loadingMoreFailed
                + ")";
    }
}
