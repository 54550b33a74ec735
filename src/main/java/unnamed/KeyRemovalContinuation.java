/*
 * Suspend lambda with two variants that prune data against a fixed set of names. Variant 0 works
 * on a PreferenceMap: it reads the name set stored under SignatureParser.keySetKey and drops every
 * name, and its entry, that is not in keys. Variant 1 hands a plain Map and keys to
 * CollectionUtils.withoutKeys. invoke goes through create, so each call runs on a new instance
 * holding its own input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class KeyRemovalContinuation extends SuspendLambda implements SuspendFunction2
{
    /**
     * Set by create before invokeSuspend runs; holds the PreferenceMap or Map being processed.
     */
    public Object input;
    public final byte variant;
    public final Set keys;

    public KeyRemovalContinuation(Set set, Continuation completion, byte b)
    {
        super(2, completion);
        variant = b;
        keys = set;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant)
        {
            case 0:
                PreferenceMap preferences = (PreferenceMap) obj;
                return ((KeyRemovalContinuation) create((Continuation) obj2, preferences)).invokeSuspend(unit);
            default:
                Map map = (Map) obj;
                return ((KeyRemovalContinuation) create((Continuation) obj2, map)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object obj)
    {
        byte variant = this.variant;
        Set keys = this.keys;
        KeyRemovalContinuation continuation;
        if (variant == 0)
        {
            continuation = new KeyRemovalContinuation(keys, completion, (byte) 0);
            continuation.input = obj;

            return continuation;
        }
        else
        {
            continuation = new KeyRemovalContinuation(keys, completion, (byte) 1);
            continuation.input = obj;

            return continuation;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        byte variant = this.variant;
        Set set = keys;
        switch (variant)
        {
            case 0:
                ObjectKt.throwOnFailure(obj);
                PreferenceMap preferences = (PreferenceMap) input;
                Set set2 = (Set) preferences.get(SignatureParser.keySetKey);
                // With no stored name set, or with nothing to drop, the input map is returned
                // unchanged.
                if (set2 != null)
                {
                    ArrayList arrayList = new ArrayList();
                    Object next;
                    // Collects names stored in the map but absent from keys; for example, stored
                    // {a, b, c} with keys {a} gives [b, c].
                    for (Object next2 : (Iterable) set2)
                    {
                        next = next2;
                        if (!set.contains((String) next))
                        {
                            arrayList.add(next);
                        }
                    }

                    if (!arrayList.isEmpty())
                    {
                        // Edits go to a mutable copy, so the input map is not changed; the copy is
                        // made immutable before it is returned.
                        Map map = preferences.asMap();
                        LinkedHashMap copy = new LinkedHashMap(map);
                        PreferenceMap updated = new PreferenceMap(copy, false);
                        PreferenceKey key = SignatureParser.keySetKey;
                        // The stored name set becomes the old set minus the dropped names, which
                        // is {a} in the example.
                        Set remaining = (Set) SetOperations.minus(set2, arrayList);
                        key.getClass();
                        updated.set(key, remaining);
                        for (Object string : arrayList)
                        {
                            KeyFactory keyFactory = SignatureParser.keyFactory;
                            PropertyRef[] properties = KeyFactory.properties;
                            keyFactory.getClass();
                            // Each dropped name is turned into its own key and that entry is
                            // removed, so both the name list and the data for b and c go.
                            PreferenceKey removedKey = KeyFactory.keyFor((String) string);
                            updated.checkMutable();
                            updated.entries.remove(removedKey);
                        }
                        preferences = updated.toImmutable();
                    }
                }
                return preferences;
            default:
                Map map = (Map) input;
                ObjectKt.throwOnFailure(obj);
                return CollectionUtils.withoutKeys(map, (Iterable) set);
        }
    }
}
