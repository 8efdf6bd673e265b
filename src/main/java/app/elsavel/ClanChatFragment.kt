/*
 * Inflates the clan chat layout through view binding and returns its root view. The binding lives
 * in a nullable field and is read through a non-null accessor.
 */
package app.elsavel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.elsavel.databinding.FragmentClanChatBinding

class ClanChatFragment : Fragment() {

    private var _binding: FragmentClanChatBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout using view binding
        _binding = FragmentClanChatBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }


}
