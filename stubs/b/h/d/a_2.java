package b.h.d;

/** Stand-in for the support library's ActivityCompat. */
public interface a_2 {
    interface b_2 {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
