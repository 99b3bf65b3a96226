/*
 * Opens the app's first real screen based on a value stored in the database. onCreate shows a
 * progress dialog and, after a 500 ms delay, subscribes to the "tallelin" node. The node is mapped
 * to Model, and its about value decides which activity opens and receives the link. A cancelled
 * read dismisses the dialog and shows an error toast.
 */
package tallelin.tallelin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class Splash extends AppCompatActivity {


    /**
     * Delay in milliseconds before the database read starts.
     */
    private final int SPLASH_DISPLAY_LENGTH = 500;

    private ProgressDialog progDailog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Utilities.getDatabase();
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference();

        // Keeps the whole tree synced locally, so the start configuration can be served from the
        // cache.
        myRef.keepSynced(true);



        // Indeterminate; the final true lets the user dismiss it with Back, otherwise only the
        // listener callbacks close it.
        progDailog = ProgressDialog.show(this, "Loading", " ", true, true);



            /* After a short delay, read the start configuration
             * and open the matching activity.*/
            new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {



                 // This listener removes itself on the first value, so a later change to the node
                 // starts no other activity.
                 FirebaseDatabase.getInstance().getReference("tallelin").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        FirebaseDatabase.getInstance().getReference("tallelin").removeEventListener(this);
                        progDailog.dismiss();

                        // Null when the node holds no value, which falls through to the error
                        // toast.
                        Model model = dataSnapshot.getValue(Model.class);

                        // "0" opens MainActivity with the link under "URL". "1" opens About_Us
                        // with it under "ABOUT_US". Any other value, or none, only shows a toast.
                        if(model != null && model.getAbout() != null && model.getAbout().length() != 0  && model.getAbout().equals("0")){

                            // Splash is not finished here, so leaving the opened activity with
                            // Back returns to this screen.
                            startActivity(new Intent(Splash.this, MainActivity.class).putExtra("URL",model.getLink()));

                        }
                        else if(model != null && model.getAbout() != null && (model.getAbout().length()!=0) && (model.getAbout().equals("1"))){
                            startActivity(new Intent(Splash.this, About_Us.class).putExtra("ABOUT_US",model.getLink()));

                        }
                        else{
                            Toast.makeText(getApplicationContext(), "Loading Error !!!",Toast.LENGTH_LONG).show();
                        }


                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        progDailog.dismiss();
                        Toast.makeText(getApplicationContext(), "Loading Error !!!",Toast.LENGTH_LONG).show();
                    }
                });




            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * True when the system reports any active network; it does not check that the network actually
     * reaches a server.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }
}
