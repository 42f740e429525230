// Stand-in for androidx.lifecycle.MethodCallsLogger (MethodCallsLogger).
package c.p;

import java.util.HashMap;
import java.util.Map;

public class n {
    public Map<String, Integer> a = new HashMap<>();
}
