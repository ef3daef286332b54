package com.pridalor.ui.login.onBoarding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.OnBoardingChildrenData
import com.pridalor.R

/**
 * One pager page per onboarding item: its image.
 */
class OnBoardingAdapter(private val children: List<OnBoardingChildrenData>) :
    RecyclerView.Adapter<OnBoardingAdapter.PageHolder>() {

    /**
     * The page layout's root is the ImageView itself, and the cast in onCreateViewHolder depends
     * on that.
     */
    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        return PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.on_boarding_page_item, parent, false) as ImageView)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        children[position].imageId?.let { holder.image.setImageResource(it) }
    }

    /**
     * One page per item, so an empty list shows no pages and no dots.
     */
    override fun getItemCount(): Int = children.size
}
