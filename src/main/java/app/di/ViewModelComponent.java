package app.di;

/**
 * Only contracts; ViewModelComponentImpl supplies the view-model maps.
 */
public abstract class ViewModelComponent implements w5.d_2, z5.c_2.d_2, c6.a_2 {
}
