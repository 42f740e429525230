// Stand-in for butterknife.internal.Utils under its obfuscated name d.b.a_2 (ButterKnife); b = findRequiredViewAsType.
package d.b;

import android.view.View;

import butterknife.internal.Utils;

public final class a_2 {
    private a_2() {
    }

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
