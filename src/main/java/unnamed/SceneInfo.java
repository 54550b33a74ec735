/*
 * Wraps one Scene as a HandlerKey. equals compares scenes with StringUtils.equal, while hashCode
 * and toString use the scene directly, so hashCode needs a non-null scene.
 */
package unnamed;

public final class SceneInfo extends HandlerKey {
    public final Scene scene;

    public SceneInfo(Scene scene) {
        this.scene = scene;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SceneInfo) && StringUtils.equal(this.scene, ((SceneInfo) obj).scene);
    }

    @Override
    public final int hashCode() {
        return this.scene.hashCode();
    }

    @Override
    public final String toString() {
        return "SceneInfo(scene=" + this.scene + ")";
    }
}
