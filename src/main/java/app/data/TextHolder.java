package app.data;

/**
 * Fields are public, so they can change without the setters; nothing is validated and every value
 * starts null until set.
 */
public class TextHolder {

    public String first;
    public String second;
    public String third;
    public String fourth;

    public String getFourth() {
        return fourth;
    }

    public String getThird() {
        return third;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public void setThird(String third) {
        this.third = third;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
