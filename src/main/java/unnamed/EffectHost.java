/*
 * Attaches, removes, replaces and applies yg2 effects on action nodes; the default method wraps a
 * payload in PayloadWrapper and passes it to applyEffect.
 */
package unnamed;

public interface EffectHost {
    void addEffect(ActionNode actionNode, yg2 effect);

    default void addEffectWithDefault(ActionNode child, Payload defaultPayload) {
        applyEffect(child, new PayloadWrapper(defaultPayload, (byte) 20));
    }

    void removeEffect(ActionNode actionNode, yg2 effect);

    void replaceEffect(ActionNode oldChild, ActionNode newChild, Payload tagKey);

    void applyEffect(ActionNode actionNode, yg2 effect);
}
