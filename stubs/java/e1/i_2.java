package e1;

/** Stand-in for the AndroidX lifecycle owner, called e1.i_2 here: a gives its lifecycle. */
public interface i_2 {
    e_2 a();
}
