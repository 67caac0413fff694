/*
 * Shows the passing verdict layout, fragment_hasil, and fills its jawaban text with answer lines
 * built from two string lists in the fragment's arguments. onCreate copies the "name" and "value"
 * lists, and onCreateView needs both to be present. The host activity is held as the nested
 * listener from onAttach until onDetach clears it.
 */
package com.valderex.graduation_predictor

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * A result screen: the verdict, then every answer given, one "name: value" line a pair.
 */
class Hasil : Fragment() {

    private var listener: OnFragmentInteractionListener? = null
    /**
     * Labels of the answers, paired by index with value; both stay null until onCreate finds
     * arguments.
     */
    private var name: MutableList<String>? = null
    private var value: MutableList<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            name = it.getStringArrayList("name")
            value = it.getStringArrayList("value")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_hasil, container, false)
        view.findViewById<TextView>(R.id.jawaban).text =
            name!!.zip(value!!).joinToString("\n") { "${it.first}: ${it.second}" }
        return view
    }

    fun onButtonPressed(uri: Uri) {
        if (listener != null) {
            listener!!.onFragmentInteraction(uri)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): Hasil {
            val fragment =
                Hasil()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }
}
