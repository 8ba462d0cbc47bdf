package com.elrador.proeightgame;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cooltechworks.views.ScratchImageView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.Random;

public class Main2Activity extends AppCompatActivity {
    ImageView iv;
    Handler handler;

    ScratchImageView scratchImageView;
    int[]drawable;
    CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
      iv = findViewById(R.id.winning);
        iv.setVisibility(View.GONE);
        handler = new Handler();
       final int randomIndex = new Random().nextInt(5);
        drawable = new int[]{R.drawable.img1,R.drawable.img2,R.drawable.img3,R.drawable.img4,R.drawable.img5};
        scratchImageView = findViewById(R.id.simpale_image);
        scratchImageView.setImageResource(drawable[randomIndex]);
        scratchImageView.setRevealListener(new ScratchImageView.IRevealListener() {
            @Override
            public void onRevealed(ScratchImageView tv) {
                if(randomIndex % 2== 0 && randomIndex >0 ){
                    Toast.makeText(Main2Activity.this,"YOU WON !",Toast.LENGTH_SHORT).show();
                YoYo.with(Techniques.Tada)
                        .duration(500)
                        .repeat(5)
                        .playOn(findViewById(R.id.simpale_image));
                    iv.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.Wave)
                            .duration(500)
                            .repeat(5)

                            .playOn(findViewById(R.id.winning));

                            countDownTimer = new CountDownTimer(4000, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    Intent intent = new Intent(Main2Activity.this,MainActivity.class);
                                    startActivity(intent);
                                }
                            }.start();
                }else{
                 Toast.makeText(Main2Activity.this,"YOU LOST MAYBE NEXT TIME!",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onRevealPercentChangedListener(ScratchImageView siv, float percent) {
                if (percent > 10) {
                    siv.reveal();
                    Toast.makeText(Main2Activity.this," FUCK YOU",Toast.LENGTH_SHORT).show();
                }
            }
        });
   }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
