package g7;

/** Stand-in for the mobile ads SDK's load error (LoadAdError), called g7.o_2 here. */
public class o_2 extends a_2 {
    public o_2(int code, String message) {
        super(code, message);
    }
}
