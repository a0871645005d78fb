package app.control

import androidx.lifecycle.ViewModel
import app.prefs.ToolboxRepository

class ConsentPolicy(private val repository: ToolboxRepository) : ViewModel()
