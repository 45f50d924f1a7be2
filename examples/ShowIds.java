import com.dalterio.passenger.armitage.R;

/** Names a few resources through R, as the app's code does, and prints the id of each. */
public class ShowIds {
    public static void main(String[] args) {
        show("R.layout.login", R.layout.login);
        show("R.string.ApplicationName", R.string.ApplicationName);
        show("R.drawable.splash", R.drawable.splash);
        show("R.id.btnBookRide", R.id.btnBookRide);
    }

    private static void show(String name, int id) {
        System.out.printf("%-26s 0x%08x%n", name, id);
    }
}
