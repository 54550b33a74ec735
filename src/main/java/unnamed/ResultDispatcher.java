/*
 * Delivers a launched request's result to the fragment that started it, with the mode byte
 * choosing permission, activity or intent-sender handling. Each path removes the oldest
 * LaunchedFragmentInfo from fragmentManager.mLaunchedFragments, looks its mWho up through
 * mFragmentStore.A and calls the fragment's handler with the stored request code. A missing
 * request or fragment logs a warning under the FragmentManager tag and drops the result.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

public final class ResultDispatcher implements ActivityResultCallback {
    /**
     * Set once in the constructor, so one instance handles only one kind of result.
     */
    public final byte mode;
    public final FragmentManager fragmentManager;

    public ResultDispatcher(FragmentManager fragmentManager, byte mode) {
        this.mode = mode;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onActivityResult(Object result) {
        byte mode = this.mode;
        FragmentManager fragmentManager = this.fragmentManager;
        // mode 0: permission results, 1: activity results, otherwise intent sender results
        switch (mode) {
            case 0:
                Map map = (Map)result;
                String[] permissions = (String[])map.keySet().toArray(new String[0]);
                ArrayList grants = new ArrayList(map.values());
                // Permission names come from keySet and grant flags from values of the same map,
                // matched by index; true maps to 0 and false to -1, so {A=true, B=false} yields
                // [0, -1].
                int[] grantResults = new int[grants.size()];
                for(int i = 0; i < grants.size(); ++i) {
                    grantResults[i] = ((boolean)(((boolean)(((Boolean)grants.get(i)))))) ? 0 : -1;
                }
                // The entry is polled before the fragment lookup, so it is consumed even when the
                // fragment is not found; a null poll means no request was pending.
                LaunchedFragmentInfo permissionRequest = (LaunchedFragmentInfo)fragmentManager.mLaunchedFragments.pollFirst();
                if(permissionRequest == null) {
                    Log.w("FragmentManager", "No permissions were requested for " + this);
                    return;
                }
                String permissionWho = permissionRequest.mWho;
                Fragment permissionFragment = fragmentManager.mFragmentStore.A(permissionWho);
                if(permissionFragment == null) {
                    Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + permissionWho);
                    return;
                }
                permissionFragment.onRequestPermissionsResult(permissionRequest.mRequestCode, permissions, grantResults);
                return;
            case 1:
                ActivityResult activityResult = (ActivityResult)result;
                LaunchedFragmentInfo activityRequest = (LaunchedFragmentInfo)fragmentManager.mLaunchedFragments.pollFirst();
                if(activityRequest == null) {
                    Log.w("FragmentManager", "No Activities were started for result for " + this);
                    return;
                }
                String activityWho = activityRequest.mWho;
                Fragment activityFragment = fragmentManager.mFragmentStore.A(activityWho);
                if(activityFragment == null) {
                    Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + activityWho);
                    return;
                }
                // Passes the ActivityResult's result code and data Intent alongside the request
                // code stored at launch.
                activityFragment.onActivityResult(activityRequest.mRequestCode, activityResult.getResultCode(), activityResult.getData());
                return;
            default:
                // Intent-sender results also arrive as an ActivityResult and reach the same
                // onActivityResult handler; only the log text differs.
                ActivityResult senderResult = (ActivityResult)result;
                LaunchedFragmentInfo senderRequest = (LaunchedFragmentInfo)fragmentManager.mLaunchedFragments.pollFirst();
                if(senderRequest == null) {
                    Log.w("FragmentManager", "No IntentSenders were started for " + this);
                    return;
                }
                String senderWho = senderRequest.mWho;
                Fragment senderFragment = fragmentManager.mFragmentStore.A(senderWho);
                if(senderFragment == null) {
                    Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + senderWho);
                    return;
                }
                senderFragment.onActivityResult(senderRequest.mRequestCode, senderResult.getResultCode(), senderResult.getData());
                return;
        }
    }
}
