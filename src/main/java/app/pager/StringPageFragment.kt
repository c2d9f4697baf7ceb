/*
 * Shows one pager page with two texts built from a Pair of Int values. newInstance stores the pair
 * serialized in the arguments, onCreateView inflates the binding and reads the pair back into
 * strings, onViewFinished passes each Int to setText, and onDestroyView drops the binding.
 */
package app.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.StringPageBinding
import errordialog.ErrorDialogFragment

class StringPageFragment : ErrorDialogFragment() {
    private var _binding: StringPageBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    private lateinit var strings: Pair<Int, Int>

    override fun onViewFinished(savedInstanceState: Bundle?) {
        super.onViewFinished(savedInstanceState)
        binding.firstText.setText(strings.first)
        binding.secondText.setText(strings.second)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = StringPageBinding.inflate(inflater, container, false)

        // With null arguments strings stays unset, so onViewFinished throws
        // UninitializedPropertyAccessException.
        arguments?.let { bundle ->
            bundle.getSerializable(STRINGS_ARGS).let {
                val pair = it as Pair<*, *>
                // Each element must be an Int, or the cast throws ClassCastException.
                strings = Pair(pair.first as Int, pair.second as Int)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    companion object {
        private const val STRINGS_ARGS = "strings"

        fun newInstance(strings: Pair<Int, Int>): StringPageFragment {
            return StringPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(STRINGS_ARGS, strings)
                }
            }
        }
    }
}
