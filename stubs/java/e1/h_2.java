package e1;

/** Stand-in for the AndroidX lifecycle observer marker, called e1.h_2 here. */
public interface h_2 {
}
