package ad.provider;

import app.util.StringDecoder;

public final class ArgsHelper {
    public static Object getArgument(String tag, Object[] args, Object[] contArgs, int index) {
        o00000OO.o000oOoO_2.OooO0oo(args, StringDecoder.decode(tag));

        return o0O0O0O.OooO0o_2.Oooo00O(contArgs, index);
    }
}
