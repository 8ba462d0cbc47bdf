package com.elrador.proeightgame;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class Splash extends AppCompatActivity {
    private int progressStatus = 0;
    private Handler handler1 = new Handler();
    final Handler handler = new Handler();
    private ProgressBar progressBar;
    String token;
    SharedPreferences sp;
    static String user_token="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sp = getSharedPreferences("text",MODE_PRIVATE);
        token  = sp.getString("tokenn","");

        if(token ==""||token ==null){
            token = getAlphaNumericString(10);
            sp.edit().putString("tokenn",token).commit();
        }
        else {
            token = sp.getString("tokenn", "");
            Log.e("sssstri","*****************  else   **************"+token);
        }
        final String urlString = sp.getString("gateway","https://gateway.example")+"/default/lookup?token="+token ;
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.GET,urlString, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(!response.contains("500 Internal Server Error")){

                String link = response.substring(9,response.length()-16);
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(link));
                    Log.e("resres","****"+response.substring(9,response.length()-15));

                    startActivity(intent);}
                else {
                    Intent intent = new Intent(Splash.this,MainActivity.class);
                    startActivity(intent);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Intent intent = new Intent(Splash.this,MainActivity.class);
                startActivity(intent);
            }


        });
        requestQueue.add(request);
        request.setRetryPolicy(new DefaultRetryPolicy(15000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //********** PROGRASSBAR***************
        progressBar = findViewById(R.id.progressBar);
        new Thread(new Runnable() {
            public void run() {
                while (progressStatus < 100) {
                    progressStatus += 15;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(progressStatus);
                        }
                    });
                }
                if (100<progressStatus) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 8000);
                }
            }


        }).start();





    }
        private static final String ALPHA_NUMERIC_STRING = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
            + "abcdefghijklmnopqrstuvxyz";

    static String getAlphaNumericString(int n) {

        // create StringBuilder of size n
        StringBuilder sb = new StringBuilder(n);

        for (int i = 0; i < n; i++) {

            // generate a random number between
            // 0 to ALPHA_NUMERIC_STRING length
            int index= (int)(ALPHA_NUMERIC_STRING.length()
                    * Math.random());

            // add Character one by one in end of sb
            sb.append(ALPHA_NUMERIC_STRING
                    .charAt(index));
        }

        return sb.toString();
    }


    final String gAppName = "MzgxNS1qYWNrcG90LWNpdHktYnJhbmQtMTA=";

}
