/*
 * Two callbacks, each given a SourceNode and its ResultData: one on addition, one on removal.
 */
package unnamed;

public interface ResultListener {
    void onAdded(SourceNode sourceNode, ResultData data);

    void onRemoved(SourceNode sourceNode, ResultData data);
}
