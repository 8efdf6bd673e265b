/*
 * Hilt entry point installed in the activity component, through which the component injects
 * dependencies into an InstructionViewActivity instance, field by field.
 */
package app.dordanix.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface InstructionViewActivity_GeneratedInjector {
  void injectInstructionViewActivity(InstructionViewActivity instructionViewActivity);
}
