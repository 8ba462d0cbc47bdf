package com.elrador.proeightgame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardsAdapter extends
        RecyclerView.Adapter<CardsAdapter.ArticleViewHolder> {
    Context context;
    NewsListener listener;
    private List<Card> cards;

    public CardsAdapter(List<Card> cards) {

        this.cards = cards;
    }
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    public void setListener(NewsListener newsListener) {
        listener = newsListener;
    }

    interface NewsListener{
        void onArticleClicked(int position, View v);

    }
    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view =
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.scracthingcrd, parent, false
                );
        return new ArticleViewHolder(view);

    }

    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        TextView location;
        TextView amount;

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);
            photo =  itemView.findViewById(R.id.picture_to_scratch);
            location= itemView.findViewById(R.id.winchips);
            amount = itemView.findViewById(R.id.money);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onArticleClicked(getAdapterPosition(), itemView);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, int position) {

        Card card = cards.get(position);
        holder.photo.setImageResource(card.getImage());
        holder.location.setText(card.getImage_chips());
        holder.amount.setText(card.getMoney());


    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
