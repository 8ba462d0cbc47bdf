package com.elrador.proeightgame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private List<Card> cards = new ArrayList<>();
    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(MainActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        cards.add(new Card(R.drawable.first_beach, "THAILAND", "80,000$"));
        cards.add(new Card(R.drawable.second_beach, "GREECE", "25,000$"));
        cards.add(new Card(R.drawable.third_beach, "SYCHELLES", "100,000$"));
        cards.add(new Card(R.drawable.fourth_beach, "CUBA", "50,000$"));
        cards.add(new Card(R.drawable.fifth_beach, "MALDIVES", "500,000$"));
        CardsAdapter cardsAdapter = new CardsAdapter(cards);
        recyclerView.setAdapter(cardsAdapter);
        cardsAdapter.setListener(new CardsAdapter.NewsListener() {
            @Override
            public void onArticleClicked(int position, View v) {
                Intent intent = new Intent(MainActivity.this,Main2Activity.class);
                startActivity(intent);

            }
        });

    }
}
