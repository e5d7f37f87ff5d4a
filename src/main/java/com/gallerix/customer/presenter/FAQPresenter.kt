/*
 * Trims FAQ HTML with Jsoup. It finds the first element with a "main" attribute inside the first
 * "App"-class element under #root. It then removes every descendant that neither contains nor sits
 * inside a "questionsList" element, and returns the whole document's HTML, unchanged if that
 * element is missing.
 */
package com.gallerix.customer.presenter

import android.util.Log
import com.gallerix.customer.view.FAQView
import moxy.InjectViewState
import org.jsoup.Jsoup

@InjectViewState
class FAQPresenter : BasePresenter<FAQView>() {

    fun getFormattedHtml(original:String):String{

      val document = Jsoup.parse(original)

        val main = document.body()
            .getElementById("root")
            ?.getElementsByClass("App")
            ?.firstOrNull()
            ?.getElementsByAttribute("main")
            ?.firstOrNull()


        // Strip everything in the main block except the questions list
        main?.allElements?.forEach {
            // allElements includes the element itself, so the list, its ancestors and its subtree
            // are all kept.
            if(it !== main
                && it.allElements.none { d -> d.className() == "questionsList" }
                && it.parents().none { p -> p.className() == "questionsList" }) it.remove()
        }

        Log.d("FAQHTMLLOG", document.html())
        return document.html()
    }
}
