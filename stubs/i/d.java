// Stand-in for retrofit2.Call (Retrofit) under the name the code uses, i.d; m = execute.
package i;

import java.io.IOException;

public interface d<T> {
    f<T> m() throws IOException;
}
