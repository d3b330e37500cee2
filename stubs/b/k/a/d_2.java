package b.k.a;

import android.app.Fragment;
import android.content.Context;

/** Stand-in for the support library's Fragment; s is the manager it is in. */
public class d_2 extends Fragment {
    public j s;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        s = new j(getFragmentManager());
    }

    public Context e() {
        return getActivity();
    }
}
